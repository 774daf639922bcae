/*
 * Describes one entry of the about screen, in one of three shapes chosen by constructor. It is
 * either a contact card with address, two phones and coordinates, an access link with a URL and an
 * icon resource, or a text paragraph with a heading and body. Each constructor stores the category
 * and only its own fields, and the rest keep Java defaults. For a link item, getTitle returns null
 * and getLatitude returns 0.0.
 */
package app.about;

public class AboutItem {
    enum Category {
        contact_information,
        Access_links,
        TextAboutSchool
    }

    /**
     * The kind of an access link; it is only stored here and returned by getLinkType.
     */
    enum LinkType {
        facebook,
        insta,
        otherType
    }

    private String heading, body;
    private String title, address, phone1, phone1Title, phone2, phone2Title;
    private double latitude, longitude;
    private String url;
    private int iconResId;
    private AboutItem.Category category;
    private AboutItem.LinkType linkType;


    /**
     * The argument order is phone1, phone1Title, phone2, phone2Title, so swapping a number and its
     * title puts them on the wrong lines of the card.
     */
    public AboutItem(Category category, String title, String address,String phone1, String phone1Title , String phone2,
                     String phone2Title, double latitude, double longitude) {
        this.category = category;
        this.title = title;
        this.address = address;
        this.phone1 = phone1;
        this.phone1Title = phone1Title;
        this.phone2 = phone2;
        this.phone2Title = phone2Title;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    public AboutItem(AboutItem.Category category, AboutItem.LinkType linkType , String url ,int iconResId) {
        this.category = category;
        this.url = url;
        this.iconResId = iconResId;
        this.linkType =linkType;
    }

    public AboutItem(AboutItem.Category category, String heading, String body) {
        this.category = category;
        this.heading = heading;
        this.body = body;
    }

    public String getAddress() {
        return address;
    }

    public int getIconResId() {
        return iconResId;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getUrl() {
        return url;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone1Title() {
        return phone1Title;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPhone2Title() {
        return phone2Title;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public String getHeading() {
        return heading;
    }
}
