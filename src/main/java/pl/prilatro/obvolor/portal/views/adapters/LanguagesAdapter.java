/*
 * RecyclerView adapter, built as an AndroidAnnotations bean, that shows one checkable row per
 * Locale. The owner sets the list, the selected locale and a callback. Neither setter notifies the
 * adapter, so the owner must refresh the list afterwards. A tap only reports the tapped locale;
 * the checked row changes after the owner updates the selection and rebinds.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.prilatro.obvolor.portal.databinding.LanguageItemBinding;

/**
 * The languages to choose from, one radio button each, named in their own language; the selected one is
 * checked. A tap reports the tapped language to the listener, which decides the selection.
 */
@EBean
public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder> {

    /**
     * Injected by AndroidAnnotations with the activity the bean is built for.
     */
    @RootContext
    protected Activity activity;

    private final List<Locale> languages = new ArrayList<>();
    private Locale selectedLocale;
    private Function1<Locale, Unit> onLanguageSwitched;

    public void setLanguageList(List<Locale> languageList) {
        languages.clear();
        // The entries are copied, so later changes to the caller's list are not seen.
        languages.addAll(languageList);
    }

    public Locale getSelectedLocale() {
        return selectedLocale;
    }

    public void setSelectedLocale(Locale selectedLocale) {
        this.selectedLocale = selectedLocale;
    }

    public void setOnLanguageSwitched(Function1<Locale, Unit> onLanguageSwitched) {
        this.onLanguageSwitched = onLanguageSwitched;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        Locale locale = languages.get(position);
        // Each language is named in its own language; French gives "français", and upper-casing
        // the first letter with that locale's rules gives "Français".
        String name = locale.getDisplayLanguage(locale);
        // An empty name is left as it is, since substring(0, 1) would throw on it.
        holder.binding.getRoot().setText(name.isEmpty() ? name : name.substring(0, 1).toUpperCase(locale) + name.substring(1));
        // Locale equality covers language, country and variant, so en and en-GB are different
        // rows. A null selection checks no row.
        holder.binding.getRoot().setChecked(locale.equals(selectedLocale));
        // The listener is set again on every bind, so a recycled row reports the locale it now
        // shows. Without a callback a tap does nothing.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onLanguageSwitched != null) {
                onLanguageSwitched.invoke(locale);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class LanguageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding's root is the row's checkable text view itself, and it receives the text and
         * the checked state.
         */
        final LanguageItemBinding binding;

        LanguageViewHolder(LanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
