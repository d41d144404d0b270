package entity

/**
 * One city of the address picker: its name and its administrative code.
 */
class CityItem {
    var name: String? = null
    var adCode: String? = null
}
