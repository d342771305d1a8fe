package payload

/**
 * The sticker keyboard data a push notification carries under "sticker_keyboard_data" (no member
 * is read).
 */
class StickerKeyboardData
