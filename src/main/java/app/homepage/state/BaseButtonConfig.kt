package app.homepage.state

/**
 * Common type of the button layouts a HomePageConfig can carry (ButtonList, the two to six button
 * configs). HomePageView picks the layout from the concrete type.
 */
abstract class BaseButtonConfig
