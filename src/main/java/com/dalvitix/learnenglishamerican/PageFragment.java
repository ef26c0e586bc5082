/*
 * Fragment that shows one page: a title, a description and an image. newInstance packs the three
 * values into the fragment's arguments bundle. onCreateView reads them back and fills the views,
 * so a fragment rebuilt by the framework from its saved arguments shows the same content.
 */
package com.dalvitix.learnenglishamerican;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class PageFragment extends Fragment {
    String title;
    String desc;
    int imageid;

    /**
     * Values go into arguments rather than constructor fields because the framework recreates
     * fragments through the no-argument constructor and restores only the arguments.
     */
    public static PageFragment newInstance(String title, String desc, int imageid){
        PageFragment pageFragment=new PageFragment();

        Bundle args=new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        args.putInt("imageid", imageid);
        pageFragment.setArguments(args);

        return pageFragment;
    }

    private void readArguments(Bundle args){
        // With no arguments the fields keep their defaults: null texts and image id 0.
        if(args!=null){
            title = args.getString("title");
            desc = args.getString("desc");
            imageid = args.getInt("imageid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_fragment1, container, false);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/SolaimanLipi.ttf");
        TextView titleTextView = view.findViewById(R.id.txtTitle);
        titleTextView.setTypeface(tf);
        TextView descTextView = view.findViewById(R.id.txtDesc);
        descTextView.setTypeface(tf);
        ImageView imageView = view.findViewById(R.id.imageView);

        // Arguments are read after the views are found and before they are filled, so the texts
        // and image always match the bundle.
        readArguments(getArguments());

        titleTextView.setText(title);
        descTextView.setText(desc);
        imageView.setImageResource(imageid);

        return view;
    }
}
