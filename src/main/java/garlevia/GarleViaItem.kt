package garlevia

import net.branera.homepagelib.ButtonBackground

/**
 * As a data class, equality, hashing and copy cover all four constructor fields.
 */
data class GarleViaItem constructor(
   val buttonImage:Int,
   val buttonText: Int,
   val buttonBackground: ButtonBackground,
   val buttonForeground:Int
)
