/*
 * Fragment that shows a given list in a vertical RecyclerView through a CategoryAdapter.
 * newInstance stores the list and context, onCreate builds the adapter from that list, and
 * onCreateView wires the adapter, layout manager, animator and ItemScrollListener. The view is
 * built only on the first onCreateView and is reused on later calls.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.callerix.adapter.CategoryAdapter;

public class ItemListFragment extends Fragment {
	Context context;
	RecyclerView recyclerView;
	RecyclerView.LayoutManager layoutManager;
	CategoryAdapter adapter;
	ViewGroup rootView;
	/**
	 * newInstance replaces this list, so the empty default stays only if the fragment is created
	 * some other way.
	 */
	private ArrayList items = new ArrayList();

	public static ItemListFragment newInstance(ArrayList objects, Context context){
		ItemListFragment myFragment = new ItemListFragment();
		myFragment.items = objects;
		myFragment.context = context;
		return myFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated only on the first call and kept in rootView, so later calls return
		// the same hierarchy.
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.itemlist, container, false);

			this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

			this.recyclerView.setHasFixedSize(true);

			this.layoutManager = new LinearLayoutManager(this.context);

			this.recyclerView.setLayoutManager(this.layoutManager);

			this.recyclerView.setAdapter(this.adapter);

			this.recyclerView.setItemAnimator(new DefaultItemAnimator());

			this.recyclerView.addOnScrollListener(new ItemScrollListener(this));
		} else {
			// A reused view has to be detached from its old parent first, because a view can have
			// only one parent and adding it again throws.
			if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
	    }
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// In the fragment lifecycle, onCreate runs before onCreateView, so the adapter already
		// exists when it is set on the RecyclerView.
		this.adapter = new CategoryAdapter(getActivity(), items);
	}
}
