package pl.prilatro.obvolor.portal.models

/**
 * Common interface for sources of images
 */
interface ImagesSource {
    /**
     * Returns type of images
     */
    val type: String

    /**
     * Images
     */
    val images: Map<String, List<Cover>>
}
