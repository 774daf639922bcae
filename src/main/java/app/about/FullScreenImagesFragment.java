package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.almashriq_school.R;

/**
 * Full-screen pager of the school images that AboutFragment hands over ("SchoolImages"), opened on
 * the tapped one ("Position"); each page can be zoomed.
 */
public class FullScreenImagesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_full_screen_images, container, false);
        ViewPager2 viewPager = rootView.findViewById(R.id.pagerFullScreenImages);
        viewPager.setAdapter(new FullScreenImageAdapter(getContext(), getArguments().getIntegerArrayList("SchoolImages")));
        viewPager.setCurrentItem(getArguments().getInt("Position"), false);
        return rootView;
    }
}
