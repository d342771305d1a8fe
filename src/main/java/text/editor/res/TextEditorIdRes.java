/*
 * Static int fields for the text editor's view identifiers, listed in ascending value order that
 * follows the names' character-code order. They are not final, so code reads the current value at
 * run time, and they cannot be used as switch case labels or annotation values.
 */
package text.editor.res;

public abstract class TextEditorIdRes {
	/**
	 * Upper-case letters sort before underscores and lower case, so addTextControllerView
	 * (2131361882) leads and card_view_pro_layout follows cardBannerAd.
	 */
	public static int addTextControllerView = 2131361882;
	public static int alignmentControllerView = 2131361888;
	public static int applyButton = 2131361905;
	public static int bannerTextEditorAd = 2131361930;
	public static int cancelButton = 2131362013;
	public static int cardBannerAd = 2131362016;
	public static int card_view_pro_layout = 2131362026;
	/**
	 * The four color-prefixed controller ids run from 2131362062 to 2131362068, with a gap before
	 * colorStrokeControllerView.
	 */
	public static int colorBackgroundControllerView = 2131362062;
	public static int colorControllerView = 2131362063;
	public static int colorFontControllerView = 2131362064;
	public static int colorStrokeControllerView = 2131362068;
	public static int containerFontMarket = 2131362075;
	public static int dotMiniTabColorsItem = 2131362128;
	public static int dotMiniTabPatternsItem = 2131362129;
	public static int editTextNewText = 2131362150;
	public static int font = 2131362187;
	public static int fontSelectionView = 2131362188;
	public static int imageViewBackgroundAlphaIcon = 2131362282;
	public static int imageViewCancelButton = 2131362284;
	public static int imageViewFontAlphaIcon = 2131362294;
	public static int imageViewStoreFont = 2131362312;
	public static int imageViewStrokeWidthIcon = 2131362314;
	/**
	 * imgSaveButton sorts after the imageView entries because 'g' follows 'a' in character order.
	 */
	public static int imgSaveButton = 2131362335;
	public static int item_state = 2131362371;
	public static int layoutActionBar = 2131362379;
	public static int layoutCharacterSpacing = 2131362394;
	/**
	 * The MiniTab names come as Colors and Patterns pairs with adjacent values, for example
	 * 2131362412 and 2131362413.
	 */
	public static int layoutMiniTabColorsItem = 2131362412;
	public static int layoutMiniTabPatternsItem = 2131362413;
	public static int presetSelectionView = 2131362647;
	public static int recyclerViewColorBackgroundSelection = 2131362679;
	public static int recyclerViewColorFontSelection = 2131362680;
	public static int recyclerViewColorStrokeSelection = 2131362682;
	public static int recyclerViewFonts = 2131362686;
	public static int recyclerViewPreset = 2131362692;
	public static int recyclerViewShadowColors = 2131362693;
	public static int rootLayout = 2131362712;
	/**
	 * Each of the seven seekBar names has a textView name ending in Value with the same middle
	 * part below; only StrokeWidth lacks a plain textView entry.
	 */
	public static int seekBarBlur = 2131362752;
	public static int seekBarCharacter = 2131362755;
	public static int seekBarHorizontal = 2131362761;
	public static int seekBarLine = 2131362762;
	public static int seekBarOpacity = 2131362763;
	public static int seekBarStrokeWidth = 2131362769;
	public static int seekBarVertical = 2131362771;
	public static int select_border = 2131362791;
	public static int shadowAdjustControllerView = 2131362800;
	public static int shadowColorSelectionView = 2131362801;
	public static int shadowControllerView = 2131362802;
	public static int shadowPositionControllerView = 2131362803;
	public static int styleableTextView = 2131362863;
	public static int tabLayoutAlignment = 2131362873;
	public static int tabLayoutColorController = 2131362874;
	public static int tabLayoutTextController = 2131362881;
	public static int textControllerView = 2131362900;
	/**
	 * Each Value id is one above its plain partner, for example textViewBlur 2131362910 and
	 * textViewBlurValue 2131362911.
	 */
	public static int textViewBlur = 2131362910;
	public static int textViewBlurValue = 2131362911;
	public static int textViewCharacter = 2131362912;
	public static int textViewCharacterValue = 2131362913;
	public static int textViewHorizontal = 2131362915;
	public static int textViewHorizontalValue = 2131362916;
	public static int textViewLine = 2131362919;
	public static int textViewLineValue = 2131362920;
	public static int textViewMiniTabColorsItem = 2131362922;
	public static int textViewMiniTabPatternsItem = 2131362923;
	public static int textViewOpacity = 2131362926;
	public static int textViewOpacityValue = 2131362927;
	public static int textViewStrokeWidthValue = 2131362935;
	public static int textViewVertical = 2131362939;
	public static int textViewVerticalValue = 2131362940;
	/**
	 * toolbar and toolbarTitle close the table at 2131362976 and 2131362979.
	 */
	public static int toolbar = 2131362976;
	public static int toolbarTitle = 2131362979;
}
