/*
 * Shows a preference screen, inflated from an XML resource, as the list of a support ListFragment
 * by driving android.preference.PreferenceManager through reflection with setAccessible. onCreate
 * builds the manager, inflates a ListView once, inflates the screen into the manager and queues a
 * bind. The bind runs later on the handler and attaches the screen to that ListView, which
 * onCreateView returns each time. The lifecycle callbacks forward activity results, stop and
 * destroy to the manager. While a view exists, any change to the default shared preferences sets
 * the public changed flag, and onAttach must run before onCreateView, which uses the cast activity
 * for the action bar.
 */
package me.empirical.android.widget.belposttracker.ui.fragments.prefs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import unnamed.LayoutIds;
import unnamed.StringIds;

/**
 * The constructor with an argument carries the XML id, but a fragment re-created by the framework
 * comes back through the no-argument constructor, so onSaveInstanceState stores the id under "xml"
 * and onCreate reads it back.
 */
@SuppressLint("ValidFragment")
public class PreferenceListFragment extends ListFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The only message code the handler acts on; other codes are ignored.
     */
    private final static int MSG_BIND_PREFERENCES = 0;
    private int xmlResId;
    private SharedPreferences sharedPreferences;
    /**
     * Null if the reflective constructor fails; the reflective calls below then throw inside their
     * try blocks and only print a stack trace.
     */
    private PreferenceManager preferenceManager;
    /**
     * Inflated once per onCreate and reused across view re-creation; onDestroy nulls it so a late
     * bind does nothing.
     */
    private ListView listView;
    private BelpostTrackerMainActivity mainActivity;
    /**
     * Set to true by any shared preference change while the listener is registered; nothing in
     * this class resets it.
     */
    public boolean changed = false;

    /**
     * Bound to the looper of the thread that creates the fragment, so bindPreferences runs after
     * the current lifecycle call has returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
        case MSG_BIND_PREFERENCES:
          bindPreferences();
          break;
        }
      }
    };

    public PreferenceListFragment() {
    }

    public PreferenceListFragment(int xmlResId) {
	this.xmlResId = xmlResId;
    }

    /**
     * Coalesces the bind requests from onCreate, setScreen and onCreateView: while one bind
     * message is queued, further requests are dropped.
     */
    private void postBindPreferences() {
      if (messageHandler.hasMessages(MSG_BIND_PREFERENCES)) {
    	return;
      }
      messageHandler.obtainMessage(MSG_BIND_PREFERENCES).sendToTarget();
    }

    /**
     * Does nothing until both a screen and the list view exist.
     */
    final void bindPreferences() {
      PreferenceScreen preferenceScreen = getScreen();
      if (preferenceScreen != null && listView != null) {
    	preferenceScreen.bind(listView);
      }
    }

    /**
     * Returns null if the constructor cannot be found or invoked; the exception is only printed.
     */
    private PreferenceManager createPreferenceManager() {
      PreferenceManager preferenceManager = null;
      try {
        Constructor<PreferenceManager> m = PreferenceManager.class.getDeclaredConstructor(Activity.class, int.class);
        m.setAccessible(true);
	preferenceManager = m.newInstance(getActivity(), 100);
      } catch (Exception ex) {
	ex.printStackTrace();
      }
      return preferenceManager;
    }

    public PreferenceScreen getScreen() {
      PreferenceScreen preferenceScreen = null;
      try {
      	Method m = PreferenceManager.class.getDeclaredMethod("getPreferenceScreen");
      	m.setAccessible(true);
	preferenceScreen = (PreferenceScreen) m.invoke(preferenceManager);
      } catch (Exception ex) {
	ex.printStackTrace();
      }
      return preferenceScreen;
    }

    /**
     * Passes the current screen, null on the first call, as the root for inflation, then installs
     * the result through setScreen.
     */
    public void inflateScreen(int preferencesResId) {
      try {
      	Method m = PreferenceManager.class.getDeclaredMethod("inflateFromResource", Context.class, int.class, PreferenceScreen.class);
      	m.setAccessible(true);
      	PreferenceScreen preferenceScreen = (PreferenceScreen) m.invoke(preferenceManager, getActivity(), preferencesResId, getScreen());
      	setScreen(preferenceScreen);
      } catch (Exception ex) {
	ex.printStackTrace();
      }
    }

    public void setScreen(PreferenceScreen preferenceScreen) {
      try {
      	Method m = PreferenceManager.class.getDeclaredMethod("setPreferences", PreferenceScreen.class);
      	m.setAccessible(true);
      	// A bind is queued only when the reflective setPreferences returns true and the new screen
      	// is not null.
      	if ((Boolean) m.invoke(preferenceManager, preferenceScreen) && preferenceScreen != null) {
	  postBindPreferences();
      	}
      } catch (Exception ex) {
	ex.printStackTrace();
      }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      try {
      	Method m = PreferenceManager.class.getDeclaredMethod("dispatchActivityResult", int.class, int.class, Intent.class);
      	m.setAccessible(true);
      	m.invoke(preferenceManager, requestCode, resultCode, data);
      } catch (Exception ex) {
	ex.printStackTrace();
      }
    }

    @Override
    public void onAttach(Activity activity) {
	super.onAttach(activity);
	// Throws ClassCastException if the host is any other activity.
	mainActivity = (BelpostTrackerMainActivity) activity;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setHasOptionsMenu(true);
      if (savedInstanceState != null) {
        xmlResId = savedInstanceState.getInt("xml");
      }
      // The manager must exist before inflateScreen, and the list view before a bind can attach
      // anything.
      preferenceManager = createPreferenceManager();
      LayoutInflater inflater = LayoutInflater.from(getActivity());
      // Inflated with no parent because onCreateView returns this same view into whatever
      // container it is given.
      listView = (ListView) inflater.inflate(LayoutIds.preference_list_content, null);
      listView.setScrollBarStyle(ListView.SCROLLBARS_INSIDE_OVERLAY);
      inflateScreen(xmlResId);
      // Queues a bind even if setScreen queued none; postBindPreferences drops it if one is
      // already pending.
      postBindPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	// Binds again for each new view, since the list view outlives its previous container.
	postBindPreferences();
	mainActivity.getSupportActionBar().setTitle(StringIds.prefsTitle);
	mainActivity.getSupportActionBar().setSubtitle(null);
	sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
	sharedPreferences.registerOnSharedPreferenceChangeListener(this);
	return listView;
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      // Clearing the list view first turns any bind still queued into a no-op.
      listView = null;
      try {
      	Method m = PreferenceManager.class.getDeclaredMethod("dispatchActivityDestroy");
      	m.setAccessible(true);
      	m.invoke(preferenceManager);
      } catch (Exception ex) {
	ex.printStackTrace();
      }
    }

    @Override
    public void onDestroyView() {
      super.onDestroyView();
      // onCreateView registers the listener again for the next view.
      sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
      // Detaching the reused list view from its old container lets onCreateView hand it to a new
      // one; adding a view that still has a parent throws IllegalStateException.
      final ViewParent listParent = listView.getParent();
      if (listParent != null) {
 	((ViewGroup) listParent).removeView(listView);
      }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      boolean result;
      switch (item.getItemId()) {
	  case android.R.id.home:
	    // The Up button returns to the previous back-stack entry.
	    getFragmentManager().popBackStack();
	    result = true;
	    break;
	  default:
	    result = super.onOptionsItemSelected(item);
      }
      return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate when savedInstanceState is not null.
        outState.putInt("xml", xmlResId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
	changed = true;
    }

    @Override
    public void onStop() {
      super.onStop();
      try {
      	Method m = PreferenceManager.class.getDeclaredMethod("dispatchActivityStop");
      	m.setAccessible(true);
      	m.invoke(preferenceManager);
      } catch (Exception ex) {
	ex.printStackTrace();
      }
    }
}
