/*
 * Builds the about-screen content from fixed values and hands it to the view in the same call.
 * loadData fills the image id list, one contact item, one link item and one text paragraph. It
 * wraps them in AboutData and calls showAboutData before returning, so a caller sees the screen
 * already bound when loadData ends.
 */
package app.about;

import com.ixvotix.almashriq_school.R;

import java.util.ArrayList;
import java.util.List;

public class AboutDataLoader implements AboutDataSource {
    //Links for contact Information
    public static String FACEBOOK_URL ="https://www.facebook.com/profile.php?id=000000000000000";
    AboutView view;
    public AboutDataLoader(AboutView view)
    {
        this.view=view;
    }
    @Override
    public void loadData() {


        //add school image list
        List<Integer> imageIds = new ArrayList<>() ;
        // The order of these ids sets the order of pages in the image pager and of the dots under
        // it.
        imageIds.add(R.drawable.img_school01);
        imageIds.add(R.drawable.img_school02);
        imageIds.add(R.drawable.img_school03);
        imageIds.add(R.drawable.img_school04);
        imageIds.add(R.drawable.img_school05);

        //add items in list
        List <AboutItem> contactInfo=new ArrayList<>();
        // Both phone titles are empty here, and the contact card shows these strings exactly as
        // given.
        contactInfo.add(new AboutItem(AboutItem.Category.contact_information,
                "معلومات الوصول","شارع النموذج 12 - مبنى رقم 3",
                "0900000001","","0900000002","",
                 36.216583,37.11165));

        List <AboutItem> accessLinks=new ArrayList<>();
        accessLinks.add(new AboutItem(AboutItem.Category.Access_links, AboutItem.LinkType.facebook, FACEBOOK_URL, R.drawable.ic_facebook));

        List <AboutItem> textParagraphs=new ArrayList<>();
        textParagraphs.add(new AboutItem(AboutItem.Category.TextAboutSchool,"رسالتنا",
                "توفير فرص متكافئة للحصول على تعليم عالي الجودة ليكون طلابنا أفرادا فاعلين مساهمين في رفعة العالم و الإنسانية"));



        // Each list holds only the items of its own category, matching the adapter that will show
        // it.
        AboutData aboutData = new AboutData(contactInfo,accessLinks,textParagraphs,imageIds);
        //send data to View
        view.showAboutData(aboutData);
    }
}
