/*
 * Bundles the home page's button layout, bottom button and mode settings.
 */
package app.homepage.state

import net.branera.homepagelib.Mode
import homepage.BottomButtonConfig

data class HomePageConfig(
    val buttonConfig: BaseButtonConfig,
    val bottomButtonConfig: BottomButtonConfig,
    val mode: Mode
)
