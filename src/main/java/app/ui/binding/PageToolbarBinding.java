/*
 * Declares the title text, recycler view and toolbar of a PDF page screen, plus the view model
 * field. A subclass's setPage fills that field, as PageBinding does.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import pdfviewer.PdfViewerViewModel;

public abstract class PageToolbarBinding extends ViewDataBinding {

    public PdfViewerViewModel page;
    public final MaterialTextView titleText;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public PageToolbarBinding(Object obj, View root, MaterialTextView titleText,
                              RecyclerView recyclerView, Toolbar toolbar) {
        // Declares no observed fields, so a change to page reaches the views only through setPage
        // and a rebind.
        super(obj, root, 0);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setPage(PdfViewerViewModel page);
}
