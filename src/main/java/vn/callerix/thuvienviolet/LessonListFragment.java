/*
 * Fragment that lists one category's lessons page by page. newInstance stores the context,
 * category id and first lessons, and onCreate wraps that list in a LessonAdapter. onCreateView
 * builds the RecyclerView once and attaches a LessonLoadMoreListener, which calls loadPage while
 * the user scrolls. fetchLessons requests a page of up to five lessons and turns each lesson node
 * into a Cart holding CardInfo entries. It calls countByLesson once per lesson, and loadPage
 * appends the results to the list the adapter shows.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import vn.callerix.adapter.LessonAdapter;
import vn.callerix.model.CardInfo;
import vn.callerix.model.Cart;
import vn.callerix.api.ApiClient;

public class LessonListFragment extends Fragment {
	int catId;
	private ArrayList pending = new ArrayList();
	/**
	 * The adapter holds this same list object, so appending to it in loadPage is what makes the
	 * new rows appear.
	 */
	ArrayList lessons = new ArrayList();
	int pageNumber = 0;
	int initialized;
	Context context;
	RecyclerView recyclerView;
	RecyclerView.LayoutManager layoutManager;
	LessonAdapter adapter;
	ApiClient dataSource;
	ViewGroup rootView;

	public static LessonListFragment newInstance(Context context, int catId, ArrayList lessons) {
		LessonListFragment myFragment = new LessonListFragment();
		myFragment.context = context;
		myFragment.catId = catId;
		myFragment.lessons = lessons;

		return myFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.itemlist, container, false);

			// RecyclerView
			this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

			this.recyclerView.setHasFixedSize(true);

			this.layoutManager = new LinearLayoutManager(this.context);

			this.recyclerView.setLayoutManager(this.layoutManager);

			this.recyclerView.setAdapter(this.adapter);

			this.recyclerView.setItemAnimator(new DefaultItemAnimator());

			this.recyclerView.addOnScrollListener(new LessonLoadMoreListener(this, this.layoutManager));

			// With an off-screen cache size of zero, rows that scroll away are rebound when they
			// come back.
			this.recyclerView.setItemViewCacheSize(0);							
		} else {
		    
		    // Gỡ view khỏi parent cũ trước khi trả về lại
		    if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
	    }
		
		return rootView;
	}

	/**
	 * A caught InterruptedException or ExecutionException from the request, or a b.b.b_2 thrown
	 * while reading the reply, is logged. The Carts built up to that point are then returned,
	 * which may be none.
	 */
	public ArrayList fetchLessons(int category, int pageNumber) {
		ArrayList connections = new ArrayList();
		b.b.c response = new b.b.c();
		try {
			//Bai hoc
			String baihoc= "http://api.elibrary.example/resource/listbylesson/cat_id/"+ category +"/page/"+ pageNumber +"/count/5";

			dataSource = new ApiClient(context);
			response= dataSource.fetchCardInfo(baihoc);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
			response = new b.b.c();
		} catch (ExecutionException e1) {
			e1.printStackTrace();
			response = new b.b.c();
		}

		try {
			b.b.c library = response.d("LIBRARY");

			b.b.c node;
			
			ArrayList cards = new ArrayList();

			// Without a LESSON key the method returns an empty list.
			if (library.f("LESSON")){
				Object lesson = library.a("LESSON");
				// LESSON is read in two shapes: as a b.b.a_2 walked by index, or otherwise cast to
				// b.b.c and read as one node. Both branches fill the Cart the same way.
				if(lesson instanceof b.b.a_2) {
					b.b.a_2 jsonLesson = (b.b.a_2)lesson;
					for (int j=0;j < jsonLesson.a() ; j++){
						Cart tmp= new Cart();
						// cards is renewed for each lesson, so each Cart gets its own entry list.
						cards = new ArrayList();
						node = jsonLesson.b(j);
						// A lesson node without an ENTRY key adds no Cart.
						if(node.f("ENTRY")){
							b.b.c singleObject = node.i("ENTRY");
							// A null from i sends ENTRY to the h reading, which is walked by index
							// and adds one CardInfo per element. A non-null result adds exactly
							// one CardInfo.
							if (singleObject == null) {
								b.b.a_2 multipleObject = node.h("ENTRY");
								for (int i = 0; i < multipleObject.a(); i++) {
									CardInfo object = new CardInfo();
									object.setId(multipleObject.b(i).b("id"));
									object.setLabel(multipleObject.b(i).e("label"));
									object.setThumb(multipleObject.b(i).e("thumb"));

									cards.add(object);
								}
							} else {
								CardInfo tmpCard=new CardInfo();
								tmpCard.setId(singleObject.b("id"));
								tmpCard.setLabel(singleObject.e("label"));
								tmpCard.setThumb(singleObject.e("thumb"));
								cards.add(tmpCard);
							}

							// Cart fields carry lesson data: quantity is the lesson id, name the
							// label, note the type, items the entries, and price the count from
							// countByLesson.
							tmp.setQuantity(node.b("id"));
							tmp.setName(node.e("label"));
							tmp.setNote(node.e("type"));
							tmp.setItems(cards);
							tmp.setCategoryId(category);
							// Each lesson adds one more request, so a page that returns 5 lessons
							// makes 6 requests in all.
							tmp.setPrice(countByLesson(category, node.b("id")));
							connections.add(tmp);
						}
					}
				}
				else {
					node = (b.b.c) lesson;
					Cart tmp= new Cart();
					if(node.f("ENTRY")){
						b.b.c singleObject = node.i("ENTRY");
						if (singleObject == null) {
							b.b.a_2 multipleObject = node.h("ENTRY");
							for (int i = 0; i < multipleObject.a(); i++) {
								CardInfo object = new CardInfo();
								object.setId(multipleObject.b(i).b("id"));
								object.setLabel(multipleObject.b(i).e("label"));
								object.setThumb(multipleObject.b(i).e("thumb"));

								cards.add(object);
							}
						} else {
							CardInfo tmpCard=new CardInfo();
							tmpCard.setId(singleObject.b("id"));
							tmpCard.setLabel(singleObject.e("label"));
							tmpCard.setThumb(singleObject.e("thumb"));
							cards.add(tmpCard);
						}
						tmp.setQuantity(node.b("id"));
						tmp.setName(node.e("label"));
						tmp.setNote(node.e("type"));
						tmp.setItems(cards);
						tmp.setCategoryId(category);
						tmp.setPrice(countByLesson(category, node.b("id")));
						connections.add(tmp);
					}
				}
			}
		}catch (b.b.b_2 e) {
			e.printStackTrace();
		}

		return connections;
	}

	/**
	 * LessonLoadMoreListener passes the page number. Rows are appended in the order fetchLessons
	 * returns them, and then every row is redrawn.
	 */
	public void loadPage(int current_page) {
		ArrayList partialResourceList = new ArrayList();

		// Implement scrolling to load content
		partialResourceList = fetchLessons(catId, current_page);

		for (int i = 0; i < partialResourceList.size(); i++) {
			lessons.add(partialResourceList.get(i));
		}

		adapter.notifyDataSetChanged();
	}

	// so bai viet trong bai hoc
	public int countByLesson(int category, int lesson) {
		// Asks for one category and lesson with count 1 and returns LIBRARY's total value, so the
		// result is the number of resources in the lesson. It returns 0 when any caught failure
		// happens.
		ArrayList connections = new ArrayList();
		b.b.c response = new b.b.c();
		int total = 0;
		//Bai hoc
		String baihoc="http://api.elibrary.example/resource/list/cat_id/" + category + "/lesson/" + lesson + "/count/1";

		dataSource = new ApiClient(context);
		try {
			response = dataSource.fetchCardInfo(baihoc);			
		} catch (InterruptedException e1) {
			e1.printStackTrace();
			response = new b.b.c();
		} catch (ExecutionException e1) {
			e1.printStackTrace();
			response = new b.b.c();
		}

		try {
			b.b.c library = response.d("LIBRARY");
			total = library.b("total");

		} catch (b.b.b_2 e) {
			e.printStackTrace();
		}
		return total;		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.initialized = 1;

		Log.d("info", lessons.size()+"");

		// pageNumber is still 0 when the adapter is created.
		this.adapter = new LessonAdapter(getActivity(), lessons, this.pageNumber);
	}

}
