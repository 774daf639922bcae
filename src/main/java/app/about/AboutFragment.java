/*
 * Builds the about-school screen. It inflates the layout, finds its widgets, and wires a contact
 * list, a horizontal link list, a text list and an image pager. It then asks AboutDataLoader for
 * content, which comes back through showAboutData. The adapters start on an empty list so the
 * screen can be laid out before data arrives, and bindData then gives each adapter its own loaded
 * list. Image pages advance by themselves every five seconds through a Handler task that reposts
 * itself, and onDestroyView removes that task. Tapping an image opens FullScreenImagesFragment
 * with the tapped position and the image id list.
 */
package app.about;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.almashriq_school.AlbayanApplication;
import com.ixvotix.almashriq_school.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsTracker;
import utils.AppConfig;
import utils.ImageLoader;

public class AboutFragment extends Fragment implements AboutView {


    private NestedScrollView scrollView ;
    private RecyclerView cardsRecycler, linkRecycler, textRecycler;
    private ShapeableImageView headerImage ;
    private ImageView logoImage;
    private MaterialButton privacyButton ;
    private RelativeLayout animationLayout ,errorLayout;
    private LinearLayout errorLinear ;
    private ImageView reloadImage ;
    private TextView errorMessage ;
    private View rootView ;
    private ViewPager2 viewPager ;
    /**
     * Number of image pages; the page-change callback reads it to size the dot row, so it must be
     * updated whenever imageIds is replaced.
     */
    private int imageCount;
    private LinearLayout dotsLayout ;

    /**
     * One empty starting list shared by all three list adapters until bindData gives each its own
     * list.
     */
    private List<AboutItem> items ;
    private ContactAdapter contactAdapter ;
    private LinkAdapter linkAdapter ;
    private TextAdapter textAdapter ;
    private AboutImageAdapter imageAdapter ;
    private List<Integer> imageIds;
    private AboutDataSource dataLoader ;
    private AboutData aboutData;
    /**
     * The handler and the self-reposting task are kept so that a restart or onDestroyView can
     * cancel the pending post.
     */
    private Handler handler;
    private Runnable autoScrollTask;


    //create dots to page images
    private void showPageDots(int currentPage, int count)
    {
        //list to Image dots
        ImageView[] dots = new ImageView[count];
        //first remove all dots
        dotsLayout.removeAllViews();

        // Rebuilds the whole row on each page change. For count 5 and currentPage 2 it adds five
        // dots: the third is 20 by 20 pixels and the others 15 by 15, each with 10-pixel margins
        // and a grey tint.
        for(int i = 0; i < count; i++)
        {
            dots[i] = new ImageView(getContext());
            int width ;
            if (i == currentPage)
                width = 20;
            else
                width = 15 ;
              LinearLayout.LayoutParams  layoutParams= new LinearLayout.LayoutParams(width, width);
            layoutParams.setMargins(10,10,10, 10);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setImageResource(R.drawable.circle_shape);
            dots[i].setColorFilter(getResources().getColor(R.color.grey_300), PorterDuff.Mode.SRC_IN);
            //add dots to layout
            dotsLayout.addView(dots[i]);
        }
        // Tints the current dot blue. The count check avoids indexing an empty array when there
        // are no images, and currentPage must be below count.
        if(count>0)
        {
            dots[currentPage].setImageResource( R.drawable.circle_shape);
            dots[currentPage].setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_IN);
        }
    }


    /**
     * Loading is synchronous: the loader calls showAboutData before this returns, so the adapters
     * and the pager must already exist.
     */
    private void getData() {
        dataLoader.loadData();
    }

    /**
     * Must run before getData, because bindData calls setItems on these adapters. Contacts and
     * text scroll vertically, and links sit in one horizontal row.
     */
    private void setupRecyclers() {
        //initialise items list
        items = new ArrayList<AboutItem>() ;

        contactAdapter = new ContactAdapter(getContext() , items) ;
        cardsRecycler.setAdapter(contactAdapter);
        cardsRecycler.setHasFixedSize(false);
        cardsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        linkAdapter = new LinkAdapter(getContext() , items) ;
        linkRecycler.setAdapter(linkAdapter);
        linkRecycler.setHasFixedSize(false);
        linkRecycler.setLayoutManager(new LinearLayoutManager(getContext() , LinearLayoutManager.HORIZONTAL , false));

        textAdapter = new TextAdapter(getContext() , items) ;
        textRecycler.setAdapter(textAdapter);
        textRecycler.setHasFixedSize(false);
        textRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Called from bindData, so the logo is loaded and the click listener set again each time data
     * arrives.
     */
    private void setupLogoAndLinks() {
        //set logo
        ImageLoader.loadImage(getContext() , logoImage , R.drawable.img_app_logo);

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy policy address with ACTION_VIEW. The start is posted to the
                // scroll view's queue, so it runs after the click handler returns.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(AppConfig.URL_PRIVACY_POLICY));
                        startActivity(i);
                    }
                });
            }
        });

    }

    //init status bar
    private void initStatuesBar() {
        //init status bar color
        getActivity().getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Colours the status bar of the activity window, so the change reaches the whole activity
        // and not only this view.
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
    }

    //initialise Toolbar
    private void initToolbar() {
        //init widget on toolbar
        TextView toolbarTitle = rootView.findViewById(R.id.txtToolbarTitle);
        ImageView back = rootView.findViewById(R.id.imgToolbarBack);

        //set back click
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //go back
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        //set title
        toolbarTitle.setText(getString(R.string.about_us));

    }

    private void setupErrorView() {
        //hid error Layout
        errorLayout.setVisibility(View.GONE);
        // Tapping anywhere in the error layout runs the loader again, which rebinds everything
        // through showAboutData.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    /**
     * The pager starts on an empty list, so imageCount is 0 and the auto-scroll block at the end
     * is not entered here; bindData supplies the real list and starts scrolling.
     */
    private void setupImagePager() {
        //initialise school image list
        imageIds = new ArrayList<>() ;
        //get image count
        imageCount = imageIds.size();
        //init image adapter
        imageAdapter = new AboutImageAdapter(getContext(), imageIds);
        viewPager.setAdapter(imageAdapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Fires for taps, swipes, setCurrentItem and the auto-scroll task alike, so the
                // dots always follow the shown page.
                super.onPageSelected(position);
                //set page  dots
                showPageDots(position , imageCount);
            }
        });

        //handle on image click
        imageAdapter.setOnImageClickListener(new AboutImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                //Go to full screen image
                Fragment fullImageFragment = new FullScreenImagesFragment(); //get Full Screen fragment
                //add image position and image List
                Bundle bundle = new Bundle() ;
                bundle.putInt("Position" , position);
                // The cast needs imageIds to be an ArrayList; the list built by AboutDataLoader is
                // one.
                bundle.putIntegerArrayList("SchoolImages" ,(ArrayList<Integer>) imageIds);
                fullImageFragment.setArguments(bundle);
                //go to fullScreen Images Fragment
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frameLayoutMain, fullImageFragment, "FullScreenImagesFragment")
                        .addToBackStack("FullScreenImagesFragment")
                        .commit();
            }
        });
        //start auto scroll when imageCount > 1
        if (imageCount > 1 && isAdded())
        {
            viewPager.setCurrentItem(1);
            startAutoScroll(imageCount);
        }

    }
    /**
     * Each adapter receives its loaded list and redraws. Jumping to the second page (index 1)
     * fires onPageSelected, which draws the dots. With one image or none the pager is left as it
     * is and no timer runs.
     */
    private void bindData() {
        contactAdapter.setItems(aboutData.getContactInfo());
        linkAdapter.setItems(aboutData.getAccessLinks());
        textAdapter.setItems(aboutData.getTextParagraphs());
        //get school images
        imageIds = aboutData.getImageIds();
        imageAdapter.setImageIds(imageIds);
        //get image count
        imageCount = imageIds.size();
        //start auto scroll when imageCount > 1
        if (imageCount > 1 && isAdded())
        {
            viewPager.setCurrentItem(1);
            startAutoScroll(imageCount);
        }
        setupLogoAndLinks();
    }
    private void startAutoScroll(int count) {
        // Any earlier task is removed first, so repeated binds, such as a retry from the error
        // view, never leave two timers advancing the pager.
        if (handler != null && autoScrollTask != null) {
            handler.removeCallbacks(autoScrollTask);
        }
        // Handler() binds to the calling thread's looper. Its callers run on the main thread,
        // during view creation or a retry click.
        handler = new Handler();
        final int DELAY = 5000;
        autoScrollTask = new Runnable() {
            @Override
            public void run() {
                int nextItem = viewPager.getCurrentItem() + 1;
                // Wraps to the first page: with count 5, page 4 gives 5, which becomes 0.
                if (nextItem >= count) {
                    nextItem = 0;
                }
                viewPager.setCurrentItem(nextItem);
                // Reposts itself, so the task runs every 5000 ms until it is removed.
                handler.postDelayed(autoScrollTask, DELAY);
            }
        };
        handler.postDelayed(autoScrollTask, DELAY);
    }
    @Override
    public void onDestroyView() {
        // Without this the self-reposting task keeps running after the view is destroyed; a new
        // view starts it again when its data is bound.
        if (handler != null && autoScrollTask != null) {
            handler.removeCallbacks(autoScrollTask);
        }
        super.onDestroyView();
    }
    @Override
    public void showAboutData(AboutData data) {
        //hide error view
        errorLayout.setVisibility(View.GONE);
            // The field is set before binding because bindData reads it rather than a parameter.
            aboutData=data;
            bindData();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //inflate view
        rootView = inflater.inflate(R.layout.fragment_about, container, false);
        //get Analytics Tracker
        AnalyticsTracker t = ((AlbayanApplication) getActivity().getApplication()).getGlobalTracker();
        //send screen view
        t.setScreenName("about School");
        // The screen view is sent each time the view is created, including when this screen
        // returns from the back stack. The application object must be an AlbayanApplication for
        // the cast above.
        t.send(new AnalyticsBuilder().build());


        scrollView = rootView.findViewById(R.id.nestedAbout);
        cardsRecycler = rootView.findViewById(R.id.recyclerAboutCards);
        linkRecycler = rootView.findViewById(R.id.recycle_link);
        textRecycler = rootView.findViewById(R.id.recycler_textAbout_school);
        headerImage = rootView.findViewById(R.id.shImgAboutHeader);
        logoImage = rootView.findViewById(R.id.imgAboutLogo);
        privacyButton = rootView.findViewById(R.id.btnAboutPrivacy);
        animationLayout  = rootView.findViewById(R.id.relativeAboutAnimation);
        errorLayout = rootView.findViewById(R.id.relativeError);
        errorLinear = rootView.findViewById(R.id.linearError);
        reloadImage = rootView.findViewById(R.id.imgErrorReload);
        errorMessage = rootView.findViewById(R.id.txtErrorMessage);
        viewPager = rootView.findViewById(R.id.pagerAboutSchoolImages);
        dotsLayout = rootView.findViewById(R.id.layoutDotsAboutSchoolImages);

       //initialise data Loader
        dataLoader = new AboutDataLoader(this);
        //call implementation
        initStatuesBar();
        initToolbar();
        setupErrorView();
        setupImagePager();
        setupRecyclers();

        // Kept last because the loader binds data synchronously: the toolbar, error view, pager
        // and adapters must all be set up first.
        getData();

        return rootView;
    }
}
