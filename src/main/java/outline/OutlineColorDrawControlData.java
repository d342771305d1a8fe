package outline;

/**
 * Equality and hashing use both color and thickness, so changing the public color field while an
 * instance sits in a hashed collection leaves it under a stale hash.
 */
public final class OutlineColorDrawControlData extends OutlineDrawControlData {
   public int color;
   public final float thickness;

   public OutlineColorDrawControlData(int color, float thickness) {
      super(null);
      this.color = color;
      this.thickness = thickness;
   }

   public final int getColor() {
      return this.color;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OutlineColorDrawControlData)) {
         return false;
      } else {
         OutlineColorDrawControlData otherData = (OutlineColorDrawControlData)other;
         if (this.color != otherData.color) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
            // floatToIntBits in hashCode.
            return Float.compare(this.thickness, otherData.thickness) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      return Float.floatToIntBits(this.thickness) + this.color * 31;
   }

   @Override
   public String toString() {
      return "OutlineColorDrawControlData(color=" + this.color + ", thickness=" + this.thickness + ")";
   }
}
