// Stand-in for the wheel pickers of AndroidPicker (com.github.gzu-liyujiang.AndroidPicker:WheelPicker:4.1.11,
// refused by the registry): reads an address
// list given as a JSON array of provinces, each with its cities and their counties under the field names
// set on the builder.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser implements AddressParser {
    private final Builder builder;

    public AddressJsonParser() {
        this(new Builder());
    }

    private AddressJsonParser(Builder builder) {
        this.builder = builder;
    }

    @Override
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(text);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceObject = provinceArray.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                fill(province, provinceObject, builder.provinceCodeField, builder.provinceNameField);
                List<CityEntity> cities = new ArrayList<>();
                JSONArray cityArray = provinceObject.optJSONArray(builder.provinceChildField);
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.getJSONObject(j);
                    CityEntity city = new CityEntity();
                    fill(city, cityObject, builder.cityCodeField, builder.cityNameField);
                    List<CountyEntity> counties = new ArrayList<>();
                    JSONArray countyArray = cityObject.optJSONArray(builder.cityChildField);
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        CountyEntity county = new CountyEntity();
                        fill(county, countyArray.getJSONObject(k), builder.countyCodeField, builder.countyNameField);
                        counties.add(county);
                    }
                    city.setCountyList(counties);
                    cities.add(city);
                }
                province.setCityList(cities);
                provinces.add(province);
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return provinces;
    }

    private static void fill(AddressEntity entity, JSONObject object, String codeField, String nameField) {
        entity.setCode(object.optString(codeField));
        entity.setName(object.optString(nameField));
    }

    public static class Builder {
        private String provinceCodeField = "code";
        private String provinceNameField = "name";
        private String provinceChildField = "city";
        private String cityCodeField = "code";
        private String cityNameField = "name";
        private String cityChildField = "area";
        private String countyCodeField = "code";
        private String countyNameField = "name";

        public Builder provinceCodeField(String field) {
            provinceCodeField = field;
            return this;
        }

        public Builder provinceNameField(String field) {
            provinceNameField = field;
            return this;
        }

        public Builder provinceChildField(String field) {
            provinceChildField = field;
            return this;
        }

        public Builder cityCodeField(String field) {
            cityCodeField = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityNameField = field;
            return this;
        }

        public Builder cityChildField(String field) {
            cityChildField = field;
            return this;
        }

        public Builder countyCodeField(String field) {
            countyCodeField = field;
            return this;
        }

        public Builder countyNameField(String field) {
            countyNameField = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
