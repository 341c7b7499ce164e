/*
 * Forwards taps on the dashboard's service button to the fragment's all-service handler; the
 * debouncing base class ignores rapid repeat taps, so the handler runs once per burst.
 */
package th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllServiceClickListener extends DebouncingOnClickListener {
  final JuristicMainDashBoardFragment_ViewBinding binding;

  final JuristicMainDashBoardFragment fragment;

  AllServiceClickListener(JuristicMainDashBoardFragment_ViewBinding binding,
      JuristicMainDashBoardFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBtnAllServiceClicked();
  }
}
