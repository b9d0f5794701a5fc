// Stand-in for Material's MaterialCalendar (obfuscated k_2); only its day list b0 is named, by a runnable never posted for it.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 {
    public RecyclerView b0;
}
