/*
 * Holds a list of the driver's vehicles, each with its plate, vehicle type and plate colour as
 * strings. CarListAdapter copies these three values straight into a row's text views.
 */
package com.example.luyuntong.bean;

import java.util.List;

/**
 * Answer of registrationOfVehiclesInfo: the driver's vehicles, with the fields a vehicle row shows
 * (named as AddCarActivity sends them to saveRegistrationOfVehiclesInfo).
 */
public class CarItemBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three fields are plain strings shown unchanged, so any formatting must already be in
         * the data.
         */
        private String licenseplate;
        private String vehicletype;
        private String platecolor;

        public String getLicenseplate() {
            return licenseplate;
        }

        public void setLicenseplate(String licenseplate) {
            this.licenseplate = licenseplate;
        }

        public String getVehicletype() {
            return vehicletype;
        }

        public void setVehicletype(String vehicletype) {
            this.vehicletype = vehicletype;
        }

        public String getPlatecolor() {
            return platecolor;
        }

        public void setPlatecolor(String platecolor) {
            this.platecolor = platecolor;
        }
    }
}
