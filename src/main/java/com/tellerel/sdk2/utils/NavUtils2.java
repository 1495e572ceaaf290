/*
 * Shows a nav's title by putting a Page, a bare black TextView fragment, into the frame_content
 * container of the given fragment's child fragment manager, replacing what was there.
 */
package com.tellerel.sdk2.utils;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellerel.sdk2.beans.Nav;

public class NavUtils2 {

    public static void jumpTo(Fragment fragment, Nav nav) {
        Page page = new Page();
        page.title = nav.getTitle();
        // The container id is looked up by name through the top activity, and commit applies the
        // swap later on the main looper.
        fragment.getChildFragmentManager().beginTransaction()
                .replace(CPResourceUtil.getId("frame_content"), page).commit();
    }

    public static class Page extends Fragment {
        String title;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(getActivity());
            text.setTextColor(Color.BLACK);
            text.setText(title);
            return text;
        }
    }
}
