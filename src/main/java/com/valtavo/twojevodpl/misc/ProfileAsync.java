/*
 * Runs on a background thread and reads the config line by line as UTF-8. It skips comments, blank
 * lines and inline <tag>…</tag> blocks, and picks out the first remote host and whether
 * auth-user-pass appears. The resulting VpnProfile goes into the shared ProfileManager. The return
 * value of doInBackground, null or an error text, decides which listener method onPostExecute
 * calls on the main thread.
 */
package com.valtavo.twojevodpl.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;

/**
 * Imports a written .ovpn file into the OpenVPN ProfileManager under the given name (replacing an
 * earlier profile of that name), saves it, then tells the listener on the main thread.
 */
@SuppressLint("StaticFieldLeak")
public class ProfileAsync extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final InputStream inputStream;
    private final String profileName;
    private final String filePath;
    private final String fileName;
    /**
     * Called once per run, after doInBackground has finished.
     */
    private final OnProfileLoadListener onProfileLoadListener;

    public interface OnProfileLoadListener {
        void onProfileLoadSuccess();

        void onProfileLoadFailed(String failureMessage);
    }

    public ProfileAsync(Context context, InputStream inputStream, String profileName, String filePath, String fileName, OnProfileLoadListener onProfileLoadListener) {
        this.context = context;
        this.inputStream = inputStream;
        this.profileName = profileName;
        this.filePath = filePath;
        this.fileName = fileName;
        this.onProfileLoadListener = onProfileLoadListener;
    }

    /**
     * @return null when the profile is imported, else the failure message
     */
    @Override
    protected String doInBackground(Void... voids) {
        try {
            // A given stream takes priority; filePath is opened only when inputStream is null.
            InputStream in = inputStream != null ? inputStream : new FileInputStream(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            VpnProfile profile = new VpnProfile(profileName);
            boolean inInlineBlock = false;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Checked before the "<" test, because a closing tag such as "</ca>" also starts
                // with "<".
                if (line.startsWith("</")) {
                    inInlineBlock = false;
                    continue;
                }
                // An opening tag whose closing tag is on the same line, like "<ca>x</ca>", leaves
                // the block flag false, so the next line is read as a directive.
                if (line.startsWith("<")) {
                    // inline file such as <ca> ... </ca>
                    inInlineBlock = !line.contains("</");
                    continue;
                }
                if (inInlineBlock || line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                    continue;
                }
                // Splits on runs of whitespace, so "remote host 1194" gives ["remote", "host",
                // "1194"] and the server name becomes "host".
                String[] args = line.split("\\s+");
                // The null check keeps only the first remote line; later remote lines are ignored.
                if (args[0].equals("remote") && args.length > 1 && profile.mServerName == null) {
                    profile.mServerName = args[1];
                } else if (args[0].equals("auth-user-pass")) {
                    profile.mAuthUserPass = true;
                }
            }
            reader.close();

            // Removing any profile with the same name before adding this one leaves a single
            // profile under profileName.
            ProfileManager profileManager = ProfileManager.getInstance(context);
            VpnProfile oldProfile = profileManager.getProfileByName(profileName);
            if (oldProfile != null) {
                profileManager.removeProfile(context, oldProfile);
            }
            profileManager.addProfile(profile);
            profileManager.saveProfile(context, profile);
            return null;
        } catch (IOException e) {
            // Only IOException is caught here; the file name prefix tells the user which import
            // failed.
            return fileName + ": " + e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String failureMessage) {
        // A null result from doInBackground means the import succeeded.
        if (failureMessage == null) {
            onProfileLoadListener.onProfileLoadSuccess();
        } else {
            onProfileLoadListener.onProfileLoadFailed(failureMessage);
        }
    }
}
