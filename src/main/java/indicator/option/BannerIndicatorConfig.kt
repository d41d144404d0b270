package indicator.option

/**
 * The banner indicator's options, held by BannerConfig.indicatorOptions and read by the drawers.
 */
class BannerIndicatorConfig
