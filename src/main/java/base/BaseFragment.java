package base;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * A screen that sets the status bar to its own colour.
 */
public class BaseFragment extends Fragment {

    public void setNotificationBarColor(int color) {
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), color));
    }
}
