/*
 * Maps margin, padding, text-size and preview-size names to fixed int values. The values live in
 * static fields that are not final, so they are not constant expressions and cannot serve as
 * switch case labels.
 */
package app.res;

public abstract class AppDimenRes {
	public static int imagePreviewProgressSize = 2131165485;
	public static int imageViewPreviewCornerSize = 2131165486;
	/**
	 * Values climb with the names in character-code order, which is why margin_24dp (2131165890)
	 * comes before margin_2dp (2131165891).
	 */
	public static int margin_12dp = 2131165888;
	public static int margin_16dp = 2131165889;
	public static int margin_24dp = 2131165890;
	public static int margin_2dp = 2131165891;
	public static int margin_32dp = 2131165892;
	public static int margin_48dp = 2131165893;
	public static int margin_4dp = 2131165894;
	public static int margin_64dp = 2131165895;
	public static int margin_6dp = 2131165896;
	public static int margin_8dp = 2131165897;
	public static int padding_16dp = 2131166208;
	public static int padding_24dp = 2131166209;
	public static int padding_2dp = 2131166210;
	public static int padding_32dp = 2131166211;
	public static int padding_4dp = 2131166212;
	public static int padding_8dp = 2131166213;
	public static int sizeShareImagePreview = 2131166280;
	public static int sizeShareItem = 2131166281;
	public static int text_size_large = 2131166380;
	public static int text_size_medium = 2131166381;
	public static int text_size_regular = 2131166382;
	public static int text_size_small = 2131166383;
	/**
	 * Numbering jumps from 2131166383 to 2131166387 here, so a value cannot be inferred from its
	 * neighbour.
	 */
	public static int text_size_x_large = 2131166387;
	public static int text_size_x_small = 2131166388;
	public static int text_size_xx_small = 2131166389;
}
