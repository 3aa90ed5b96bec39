package pl.galverex.mobile.amb.data.galverex.service.model.ixdadorItem

/** An item of the API as the module's section elements hold it; NextEpisodePojo extends it. */
open class IxdaDorItemPojo
