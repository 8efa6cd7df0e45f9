/*
 * Process-wide singleton that starts requests and tracks which listener is waiting on each request
 * and which screen enqueued it. enqueue records the request's result type and listener, and adds
 * the listener to the list for the screen last named by shouldStart. shouldStop flags that
 * screen's listeners as invalid. getNextListenerPair then removes a request's entry and returns it
 * only if its listener is still valid, otherwise dismissing its loading dialog. Login requests
 * skip this tracking and keep their listener in a separate field.
 */
package com.alvador.fibank.rest;

import android.util.Log;

import com.alvador.fibank.data.ebank.Pair;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.FibankSpiceRequest;
import com.alvador.fibank.rest.request.RequestListener;
import com.alvador.fibank.rest.request.ebank.LoginRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestManager {
  private static final String TAG = "RequestManager";
  /**
   * Keyed by request object, so lookups depend on the request's equals and hashCode.
   */
  private final Map<FibankSpiceRequest, Pair<Class<?>, RequestListener>> requestsWithListenersMap;
  /**
   * The key may be null when requests are enqueued before any shouldStart call, since HashMap
   * accepts a null key.
   */
  private final Map<String, List<RequestListener>> listenerByScreen;
  private String currentScreen;
  private RequestListener loginListener;

  private static RequestManager sharedInstance = null;


  public static RequestManager getSharedInstance() {

    if (null == sharedInstance) {
      sharedInstance = new RequestManager();
    }
    return sharedInstance;
  }

  private RequestManager() {
    requestsWithListenersMap = new HashMap<>();
    listenerByScreen = new HashMap<>();
  }


  public <T> void enqueue(FibankSpiceRequest<T> request, RequestListener<T> listener) {
    Log.d(TAG, String.format("Enqueue request %s with listener %s", request.toString(), listener.toString()));
    // A new login listener replaces the previous one. A login request never enters the map, so
    // getNextListenerPair returns null for it.
    if (request instanceof LoginRequest) {
      loginListener = listener;
    } else {
      requestsWithListenersMap.put(request, new Pair<Class<?>, RequestListener>(request.getResultType(), listener));
      List<RequestListener> listenerList = listenerByScreen.get(currentScreen);
      if (null == listenerList) {
        listenerList = new ArrayList<>();
      }
      listenerList.add(listener);

      listenerByScreen.put(currentScreen, listenerList);
    }
    // Tracking is recorded first so that a failure inside loadFromNetwork can still find this
    // request's entry.
    loadFromNetwork(request);
  }

  public RequestListener getLoginListener() {
    return loginListener;
  }

  public void shouldStart(String className) {
    this.currentScreen = className;
  }


  public void shouldStop(String className) {
    Log.d(TAG, "Should stop started executing.");
    // remove clears the screen's list, so a second shouldStop for the same screen returns early.
    List<RequestListener> listeners = listenerByScreen.remove(className);
    if (null == listeners) {
      Log.d(TAG, "Listener for current screen is null.");
      return;
    }

    for (RequestListener requestListener : listeners) {
      // Entries are only flagged here, not removed. They leave the map when getNextListenerPair is
      // next called for their request.
      for (Pair<Class<?>, RequestListener> requestListenerPair : requestsWithListenersMap.values()) {
        if (requestListenerPair.u.equals(requestListener)) {
          requestListenerPair.u.invalidate();
          Log.d(TAG, String.format("Request %s invalidated.", requestListenerPair.u));
        }
      }
    }
  }

  public Pair<Class<?>, RequestListener> getNextListenerPair(FibankSpiceRequest request) {
    Log.d(TAG, String.format("Get next listener pair started for request: %s", request.toString()));
    if (requestsWithListenersMap.containsKey(request)) {
      // Removing the entry means each request is answered at most once.
      Pair<Class<?>, RequestListener> nextPair = requestsWithListenersMap.remove(request);
      if (nextPair.u.isValid()) {
        Log.d(TAG, String.format("Returning next listener: %s", nextPair.u));
        return nextPair;
      } else {
        Log.d(TAG, "The next listener is invalidated.");
        nextPair.u.dismissLoadingDialog();
        return null;
      }
    } else {
      Log.d(TAG, "Request not in requestsWithListenersMap.");
      return null;
    }
  }

  private <T> void loadFromNetwork(FibankSpiceRequest<T> request) {

    // A failure drops the pending entry and is reported to its listener, if still valid.
    try {
      Log.d(TAG, String.format("Load network started for request: %s", request.toString()));
      request.loadDataFromNetwork();
    } catch (Exception e) {
      e.printStackTrace();
      Pair<Class<?>, RequestListener> failedPair = getNextListenerPair(request);
      if (null != failedPair) {
        failedPair.u.onRequestFailure(new SpiceException(e));
      }
    }
  }
}
