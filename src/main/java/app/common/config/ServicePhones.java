/*
 * Holds two fixed contact numbers in mutable static fields; a write to either field changes what
 * every getter caller sees.
 */
package app.common.config;

public final class ServicePhones {

    public static final ServicePhones INSTANCE = new ServicePhones();
    public static String supportPhone = "4000000001";
    public static String salesPhone = "4000000002";

    public final String getSupportPhone() {
        return supportPhone;
    }

    public final String getSalesPhone() {
        return salesPhone;
    }
}
