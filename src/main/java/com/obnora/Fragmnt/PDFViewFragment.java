/*
 * Shows a PDF from a fixed server folder in a WebView by loading the file's address through the
 * Google Docs viewer, and offers two actions: emailing the file's link and going back to the
 * installation history screen. The file name goes from createInstance into the fragment arguments.
 * onCreateView reads it from there, builds the address, sets up the WebView and wires the buttons.
 * A loader layout covers the content for a fixed time, while the Progress indicator runs from each
 * page start to its finish. The same address is used for the viewer load and the email body.
 */
package com.obnora.Fragmnt;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obnora.Activity.Installation_history;
import com.obnora.R;
import com.obnora.Utils.Progress;
import com.obnora.Utils.ProgressHUD;

public class PDFViewFragment extends Fragment {

    View view;
    private FragmentManager fragmentManager;
    String pdffile;
    ImageView pdf_back,share;
    ProgressHUD progressHUD;
    /**
     * rl_cancle and rl_email are reassigned each time the share dialog opens, so they point at the
     * views of the latest dialog; loader and main come from the fragment layout.
     */
    RelativeLayout rl_cancle,rl_email,loader,main;

    /**
     * The framework needs this no-argument constructor to recreate the fragment; callers use
     * createInstance so that the arguments hold the file name.
     */
    public PDFViewFragment() {
    }

    /**
     * Instances come from createInstance, which stores the file name in this field and in the
     * arguments, which onCreateView reads also after the system has recreated the fragment.
     */
    private PDFViewFragment(String pdffile) {
        this.pdffile = pdffile;
        Bundle arguments = new Bundle();
        arguments.putString("pdffile", pdffile);
        setArguments(arguments);
    }

    /**
     * This is the only way shown to attach a file name, since the constructor that takes one is
     * private.
     */
    public static PDFViewFragment createInstance(String pdffile) {
        return new PDFViewFragment(pdffile);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pdfview, container, false);
        // Precondition: the arguments exist and hold "pdffile", as createInstance sets them. If
        // the key is absent the value is null, and the address built below then ends with the text
        // "null".
        pdffile = getArguments().getString("pdffile");
        main=view.findViewById(R.id.main);
        share=view.findViewById(R.id.share);
        loader=view.findViewById(R.id.loader);


        // Swap the loader for the content after a fixed delay
        final Handler handler=new Handler();
        // A Handler made with no arguments binds to the looper of the calling thread, the main
        // thread in onCreateView, so this runnable runs there and may change the views. The 8000
        // ms delay does not depend on whether the page has loaded.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loader.setVisibility(View.GONE);
                main.setVisibility(View.VISIBLE);
            }
        },8000);


        String pdfurl = "http://pdfhost.example/Photos/Forms/";
        // The url is final so the email listener below can capture it. For example, a pdffile of
        // "form12.pdf" gives the folder address followed by "form12.pdf", with the name appended
        // as is.
        final String url = pdfurl + pdffile;
        // The PDF is rendered through the Google Docs viewer
        String viewerUrl = "https://docs.google.com/viewer?url=" + url;
        Log.d("mytag","pdfile:::"+viewerUrl);

        pdf_back=view.findViewById(R.id.pdf_back);
        WebView webView = view.findViewById(R.id.pdf_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each load fetch the viewer page from the network rather than reuse a
        // cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Progress is started on each page start and stopped on each page finish, so the indicator
        // shows only while a page is loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Progress.start(getActivity(),false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Progress.stop();
            }

        });

        // On API 19 (KITKAT) and newer the WebView draws into a hardware layer; older versions use
        // a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.getSettings().setBuiltInZoomControls(true);

        // Loading starts only after the client is set, so the first onPageStarted reaches the
        // handler above.
        webView.loadUrl(viewerUrl);

        //for share pdf bt mail
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog from R.layout.dialog. It ignores the back key and
                // outside touches, so only the cancel view dismisses it.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                rl_cancle = dialog.findViewById(R.id.rl_cancle);
                rl_email = dialog.findViewById(R.id.rl_email);

                rl_email.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The subject is the file name and the recipient is fixed.
                        Intent mail = new Intent(Intent.ACTION_SEND);
                        mail.setType("text/plain");
                        // EXTRA_EMAIL takes an array of recipient addresses, here one entry.
                        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{"installs@company.example"});
                        mail.putExtra(Intent.EXTRA_SUBJECT, ""+pdffile);
                        mail.putExtra(Intent.EXTRA_TEXT, "Sent from Android");
                        // The message body is the PDF address, because this put under the same
                        // EXTRA_TEXT key replaces the text set on the line above.
                        mail.putExtra(Intent.EXTRA_TEXT,""+url);

                        // The chooser lets the user pick a mail app. The dialog stays open behind
                        // it, because nothing here dismisses it.
                        startActivity(Intent.createChooser(mail, "Send mail..."));

                    }
                });

                rl_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        pdf_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens Installation_history and finishes the host activity, so that activity is
                // removed from the back stack.
                Intent intent=new Intent(getActivity(),Installation_history.class);
                startActivity(intent);
                getActivity().finish();
            }
        });



        return view;
    }

}
