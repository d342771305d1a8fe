/*
 * Sealed base for the outline drawing settings of each style.
 */
package outline

sealed class OutlineDrawControlData
