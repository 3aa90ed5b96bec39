/*
 * Exposes a provider-supplied track-downloads use case to code within the module.
 */
package player

class TrackDownloadsDataSource : CallbackDataSource<List<TrackDownload>>() {
	internal val trackDownloadsUseCase = DependencyProvider.provideTrackDownloadsUseCaseFlow()
}
