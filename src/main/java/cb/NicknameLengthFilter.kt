package cb

import android.text.InputFilter

/**
 * Caps a nickname at max characters; longer input is cut at the limit.
 */
class NicknameLengthFilter(max: Int) : InputFilter.LengthFilter(max)
