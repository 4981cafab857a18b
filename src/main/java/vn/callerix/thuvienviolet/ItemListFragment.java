package vn.callerix.thuvienviolet;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import vn.callerix.adapter.CategoryAdapter;

public class ItemListFragment extends android.support.v4.b.o {
	Context context;
	RecyclerView recyclerView;
	android.support.v7.widget.ep layoutManager;
	CategoryAdapter adapter;
	ViewGroup rootView;
	private ArrayList items = new ArrayList();

	public static ItemListFragment newInstance(ArrayList objects, Context context){
		ItemListFragment myFragment = new ItemListFragment();
		myFragment.items = objects;
		myFragment.context = context;
		return myFragment;
	}
	
	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.itemlist, container, false);

			this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

			this.recyclerView.setHasFixedSize(true);

			this.layoutManager = new android.support.v7.widget.cw(this.context);

			this.recyclerView.setLayoutManager(this.layoutManager);

			this.recyclerView.setAdapter(this.adapter);

			this.recyclerView.setItemAnimator(new android.support.v7.widget.cb());

			this.recyclerView.addOnScrollListener(new ItemScrollListener(this));
		} else {
			if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
	    }
		return rootView;
	}
	
	@Override
	public void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		this.adapter = new CategoryAdapter(b(), items);
	}
}
