package app.home;

/**
 * Fields are set once in the constructor and only read afterwards.
 */
public class UserProfile {

    private String email;
    private String fullName;
    private String address;
    private String city;
    private String phone;
    private String zipCode;

    /**
     * All six parameters are Strings in this order, so swapping two still compiles.
     */
    public UserProfile(String email, String fullName, String address, String city, String phone, String zipCode) {
        this.email = email;
        this.fullName = fullName;
        this.address = address;
        this.city = city;
        this.phone = phone;
        this.zipCode = zipCode;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getFullName() {
        return fullName;
    }
}
