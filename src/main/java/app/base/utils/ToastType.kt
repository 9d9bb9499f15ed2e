/*
 * Selects the toast background tint: teal, red or black.
 */
package app.base.utils

enum class ToastType {
	SUCCESS,
	FAILURE,
	NONE
}
