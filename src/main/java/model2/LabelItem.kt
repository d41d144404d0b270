package model2

/**
 * Posted when WeChat sign-in returns; label is the code it gave ("-4" when denied).
 */
class LabelItem(val label: String?)
