package contract

import entity.CityItem
import entity.CountyItem
import entity.ProvinceItem

/**
 * The address picker's answer: the chosen province, city and county, each null when that wheel
 * had nothing chosen.
 */
interface AddressSelectListener {
    fun onAddressSelected(province: ProvinceItem?, city: CityItem?, county: CountyItem?)
}
