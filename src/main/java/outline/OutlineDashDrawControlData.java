package outline;

public final class OutlineDashDrawControlData extends OutlineDrawControlData {
   public int color;
   public final float dashLength;
   public final float dashSpace;

   /**
    * Equality and hashing include the mutable color, so reassigning it changes how the instance
    * hashes.
    */
   public OutlineDashDrawControlData(int color, float dashLength, float dashSpace) {
      super(null);
      this.color = color;
      this.dashLength = dashLength;
      this.dashSpace = dashSpace;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OutlineDashDrawControlData)) {
         return false;
      } else {
         OutlineDashDrawControlData otherData = (OutlineDashDrawControlData)other;
         if (this.color != otherData.color) {
            return false;
         } else if (Float.compare(this.dashLength, otherData.dashLength) != 0) {
            return false;
         } else {
            return Float.compare(this.dashSpace, otherData.dashSpace) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Field order is color, dashLength, dashSpace; for example, color 1 with zero bits gives 31
      // * 31 = 961.
      return (this.color * 31 + Float.floatToIntBits(this.dashLength)) * 31
            + Float.floatToIntBits(this.dashSpace);
   }

   @Override
   public String toString() {
      return "OutlineDashDrawControlData(color="
            + this.color
            + ", dashLength="
            + this.dashLength
            + ", dashSpace="
            + this.dashSpace
            + ")";
   }
}
