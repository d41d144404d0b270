package entity

/**
 * One county of the address picker: its name and its administrative code.
 */
class CountyItem {
    var name: String? = null
    var adCode: String? = null
}
