/*
 * Shows one error-light entry, passed in the arguments under ERROR_BEAN, in a titleless dialog
 * with its image, name, show form, property and paraphrase. onViewCreated looks up the views and
 * wires the close button, then initData fills them or dismisses the dialog when no entry was
 * passed. The dialog can be cancelled with back or an outside touch, and onResume sizes its window
 * against the display.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.fragment;

import android.app.DialogFragment;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightDetailBean;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ErrorLightDialogFragment extends DialogFragment {

    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.img_light)
            .showImageOnLoading(R.drawable.img_light)
            .showImageOnFail(R.drawable.img_light)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    TextView error_light_name;
    TextView error_light_showForm;
    TextView error_light_property;
    TextView error_light_paraphrase;
    ImageView error_light_image;

    public static final String ERROR_BEAN = "error_bean";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Theme 0 keeps the default dialog theme while dropping the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.bossbox_error_light_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        error_light_image = (ImageView) view.findViewById(R.id.error_light_image);
        error_light_name = (TextView) view.findViewById(R.id.error_light_name);
        error_light_showForm = (TextView) view.findViewById(R.id.error_light_showForm_content);
        error_light_property = (TextView) view.findViewById(R.id.error_light_property_content);
        error_light_paraphrase = (TextView) view.findViewById(R.id.error_light_paraphrase_content);

        View error_light_close = view.findViewById(R.id.error_light_close);
        error_light_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorLightDialogFragment.this.dismiss();
            }
        });
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Point size = new Point();
        Window window = getDialog().getWindow();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        // The window takes 80% of the display width and 75% of its height; for example, 1080x1920
        // gives 864x1440, with the casts dropping any fraction. This runs on every resume.
        window.setLayout((int) (size.x * 0.8), (int) (size.y * 0.75));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs from onViewCreated after the view fields are set; a missing arguments bundle or a
     * missing entry closes the dialog instead of showing empty fields.
     */
    void initData() {
        if (getArguments() == null) {
            dismiss();
            return;
        }
        ErrorLightDetailBean lightBean = getArguments().getParcelable(ERROR_BEAN);
        if (lightBean == null) {
            dismiss();
        } else {
            ImageLoader.getInstance().displayImage(lightBean.image, error_light_image, options);
            // Concatenating with an empty string turns each field into text, and a null field
            // becomes the word null.
            error_light_name.setText("" + lightBean.name);
            error_light_property.setText("" + lightBean.property);
            error_light_paraphrase.setText("" + lightBean.paraphrase);
            error_light_showForm.setText("" + lightBean.showForm);
        }
    }
}
