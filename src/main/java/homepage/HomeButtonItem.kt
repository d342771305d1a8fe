/*
 * Value holder for one home-page button's image, text, background and foreground.
 */
package homepage

import net.branera.homepagelib.ButtonBackground

data class HomeButtonItem constructor(
   val buttonImage:Int,
   val buttonText: Int,
   val buttonBackground: ButtonBackground,
   val buttonForeground:Int
)
