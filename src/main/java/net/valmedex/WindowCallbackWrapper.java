package net.valmedex;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * Window.Callback that passes every call on to another callback. If there is none, each method
 * returns a neutral default instead of failing.
 */
public class WindowCallbackWrapper implements Window.Callback {
   /**
    * May be null. Every method checks it before forwarding, so the wrapper works with no delegate.
    */
   final Window.Callback wrapped;

   public WindowCallbackWrapper(Window.Callback wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public boolean dispatchGenericMotionEvent(MotionEvent event) {
      // Without a delegate, every boolean dispatch method returns false, which reports the event
      // as not consumed.
      return this.wrapped != null?this.wrapped.dispatchGenericMotionEvent(event):false;
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      return this.wrapped != null?this.wrapped.dispatchKeyEvent(event):false;
   }

   @Override
   public boolean dispatchKeyShortcutEvent(KeyEvent event) {
      return this.wrapped != null?this.wrapped.dispatchKeyShortcutEvent(event):false;
   }

   @Override
   public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
      return this.wrapped != null?this.wrapped.dispatchPopulateAccessibilityEvent(event):false;
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      return this.wrapped != null?this.wrapped.dispatchTouchEvent(event):false;
   }

   @Override
   public boolean dispatchTrackballEvent(MotionEvent event) {
      return this.wrapped != null?this.wrapped.dispatchTrackballEvent(event):false;
   }

   @Override
   public void onActionModeFinished(ActionMode mode) {
      // Without a delegate, void notifications are silently dropped.
      if(this.wrapped != null) {
         this.wrapped.onActionModeFinished(mode);
      }

   }

   @Override
   public void onActionModeStarted(ActionMode mode) {
      if(this.wrapped != null) {
         this.wrapped.onActionModeStarted(mode);
      }

   }

   @Override
   public void onAttachedToWindow() {
      if(this.wrapped != null) {
         this.wrapped.onAttachedToWindow();
      }

   }

   @Override
   public void onContentChanged() {
      if(this.wrapped != null) {
         this.wrapped.onContentChanged();
      }

   }

   @Override
   public boolean onCreatePanelMenu(int featureId, Menu menu) {
      // Returning false here means the panel is not shown.
      return this.wrapped != null?this.wrapped.onCreatePanelMenu(featureId, menu):false;
   }

   @Override
   public View onCreatePanelView(int featureId) {
      // A null result means no custom panel view is supplied.
      return this.wrapped != null?this.wrapped.onCreatePanelView(featureId):null;
   }

   @Override
   public void onDetachedFromWindow() {
      if(this.wrapped != null) {
         this.wrapped.onDetachedFromWindow();
      }

   }

   @Override
   public boolean onMenuItemSelected(int featureId, MenuItem item) {
      // False reports the menu item as not handled.
      return this.wrapped != null?this.wrapped.onMenuItemSelected(featureId, item):false;
   }

   @Override
   public boolean onMenuOpened(int featureId, Menu menu) {
      // With no delegate this returns false; the result is passed up to the window unchanged.
      return this.wrapped != null?this.wrapped.onMenuOpened(featureId, menu):false;
   }

   @Override
   public void onPanelClosed(int featureId, Menu menu) {
      if(this.wrapped != null) {
         this.wrapped.onPanelClosed(featureId, menu);
      }

   }

   @Override
   public void onPointerCaptureChanged(boolean hasCapture) {
      if(this.wrapped != null) {
         this.wrapped.onPointerCaptureChanged(hasCapture);
      }

   }

   @Override
   public boolean onPreparePanel(int featureId, View view, Menu menu) {
      // False here also keeps the panel from being displayed.
      return this.wrapped != null?this.wrapped.onPreparePanel(featureId, view, menu):false;
   }

   @Override
   public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
      // With no delegate, the shortcut list is left unchanged.
      if(this.wrapped != null) {
         this.wrapped.onProvideKeyboardShortcuts(data, menu, deviceId);
      }

   }

   @Override
   public boolean onSearchRequested() {
      // False means no search is started.
      return this.wrapped != null?this.wrapped.onSearchRequested():false;
   }

   @Override
   public boolean onSearchRequested(SearchEvent searchEvent) {
      // Same as the no-argument form, for the overload that also takes the triggering SearchEvent.
      return this.wrapped != null?this.wrapped.onSearchRequested(searchEvent):false;
   }

   @Override
   public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
      if(this.wrapped != null) {
         this.wrapped.onWindowAttributesChanged(attrs);
      }

   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      if(this.wrapped != null) {
         this.wrapped.onWindowFocusChanged(hasFocus);
      }

   }

   @Override
   public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
      // Returning null lets the system use its standard handling for the action mode.
      return this.wrapped != null?this.wrapped.onWindowStartingActionMode(callback):null;
   }

   @Override
   public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
      // Same null default for the overload that also takes the action-mode type.
      return this.wrapped != null?this.wrapped.onWindowStartingActionMode(callback, type):null;
   }
}
