package app.launch

import com.evtatra.main.request.bean.CountryBean

/**
 * Orders countries by their initial letter, A to Z, with those filed under "#" last.
 */
class PinyinComparator : Comparator<CountryBean> {
    override fun compare(o1: CountryBean, o2: CountryBean): Int {
        val a = o1.initials ?: ""
        val b = o2.initials ?: ""
        return when {
            a == b -> 0
            a == "#" -> 1
            b == "#" -> -1
            else -> a.compareTo(b)
        }
    }
}
