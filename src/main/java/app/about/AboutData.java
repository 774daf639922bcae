/*
 * Groups the four lists the about screen shows (contact cards, link icons, text paragraphs, and
 * drawable ids for the image pager) so a loader can hand them over in one call. The constructor
 * keeps the given list references as they are, and each getter returns that same reference.
 */
package app.about;

import java.util.List;

public class AboutData {
    //about school contact information
    List<AboutItem> contactInfo;
    //about school  Access_links information
    List<AboutItem> accessLinks;
    //about school TextAboutSchool
    List<AboutItem> textParagraphs;
    //image id's list
    List<Integer> imageIds ;

    public AboutData(List<AboutItem> contactInfo, List<AboutItem> accessLinks, List<AboutItem> textParagraphs,
                     List<Integer> imageIds) {
        this.contactInfo = contactInfo;
        this.accessLinks = accessLinks;
        this.textParagraphs = textParagraphs;
        this.imageIds = imageIds;
    }

    public List<AboutItem> getAccessLinks() {
        return accessLinks;
    }

    public List<AboutItem> getContactInfo() {
        return contactInfo;
    }

    public List<Integer> getImageIds() {
        return imageIds;
    }

    public List<AboutItem> getTextParagraphs() {
        return textParagraphs;
    }
}
