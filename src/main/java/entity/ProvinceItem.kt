package entity

/**
 * One province of the address picker: its name and its administrative code.
 */
class ProvinceItem {
    var name: String? = null
    var adCode: String? = null
}
