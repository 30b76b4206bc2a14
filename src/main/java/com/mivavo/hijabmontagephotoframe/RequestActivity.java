/*
 * Feedback form that posts the user's email and message to the URL from the application's native
 * strUrlFeedback, as form parameters with a Basic Authorization header. sendClick shows a progress
 * dialog and sends a Volley StringRequest. On success it toasts the "message" field of the JSON
 * reply, and on error it logs; both paths close the dialog. onCreate binds the three views that
 * sendClick reads.
 */
package com.mivavo.hijabmontagephotoframe;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestActivity extends AppCompatActivity {
   public EditText messageField;
   public EditText emailField;
   public RadioGroup radioGroup;
   public RadioButton selectedRadio;
   public ProgressDialog progressDialog;
   public YunnikahApplication app;

   public void sendClick(View view) {
      // A radio button must be checked, because getParams reads the text of selectedRadio when
      // Volley builds the body.
      int selectedId = this.radioGroup.getCheckedRadioButtonId();
      this.selectedRadio = this.findViewById(selectedId);
      this.progressDialog = new ProgressDialog(this);
      this.progressDialog.setMessage("Loading . . .");
      this.progressDialog.setCanceledOnTouchOutside(false);
      this.progressDialog.show();
      StringRequest feedbackRequest = new StringRequest(Request.Method.POST, this.app.strUrlFeedback(), new Response.Listener<String>() {
         @Override
         public void onResponse(String response) {
            JSONObject jsonObject = null;

            try {
               // A reply that is not JSON, or has no "message" key, only prints the stack trace;
               // the dialog is still dismissed below.
               jsonObject = new JSONObject(response);
               String pesan = jsonObject.getString("message");
               Toast.makeText(RequestActivity.this, pesan, Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
               e.printStackTrace();
            }

            if (RequestActivity.this.progressDialog != null) {
               RequestActivity.this.progressDialog.dismiss();
            }

         }
      }, new Response.ErrorListener() {
         @Override
         public void onErrorResponse(VolleyError error) {
            Log.d("kcdlog", "Error : " + error.toString());
            error.printStackTrace();
            if (RequestActivity.this.progressDialog != null) {
               RequestActivity.this.progressDialog.dismiss();
            }
         }
      }) {
         @Override
         public Map<String, String> getHeaders() {
            HashMap<String, String> params = new HashMap<>();
            // strLogin supplies both the user and the password part, and NO_WRAP keeps the Base64
            // value on one line as a header needs.
            String creds = String.format("%s:%s", RequestActivity.this.app.strLogin(), RequestActivity.this.app.strLogin());
            String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
            params.put("Authorization", auth);
            return params;
         }

         @Override
         public Map<String, String> getParams() {
            HashMap<String, String> params = new HashMap<>();
            // For a POST, Volley form-encodes this map into the request body.
            params.put("KCD-API-KEY", RequestActivity.this.app.strApiKey());
            params.put("nama_app", RequestActivity.this.getString(R.string.app_name));
            params.put("email", RequestActivity.this.emailField.getText().toString());
            // The chosen radio label comes first, then one space: label "Bug" and text "crash"
            // give "Bug crash".
            params.put("pesan", RequestActivity.this.selectedRadio.getText().toString() + " " + RequestActivity.this.messageField.getText().toString());
            return params;
         }
      };
      Volley.newRequestQueue(this).add(feedbackRequest);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_request);
      this.app = (YunnikahApplication)this.getApplication();
      this.radioGroup = this.findViewById(R.id.radioGroup);
      this.emailField = this.findViewById(R.id.etEmail);
      // These lookups must run before sendClick, which reads all three fields without null checks.
      this.messageField = this.findViewById(R.id.etPesan);
   }
}
