package options

/** One feedback option of the rating screen (item_feedback): its text and whether it is ticked. */
class OptionModel(val text: String?, var isChecked: Boolean = false)
