// Stand-in for the game's own ad server at https://games.example/ads/: serves the files of stubs/games/example/ads.
package games.example;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Put in the JVM's place of the host games.example by the start and the tests, since the machine
 * has no network: https://games.example/ads/NAME reads NAME from the folder. Other hosts get an
 * IOException.
 */
public final class AdServer extends URLStreamHandler {
    public static File folder = new File("stubs/games/example/ads");

    public static void install() {
        try {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new AdServer() : null);
        } catch (Error alreadyInstalled) {
        }
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        if (!url.getHost().equals("games.example") || !url.getPath().startsWith("/ads/")) {
            throw new IOException("no network here: " + url);
        }
        File file = new File(folder, url.getPath().substring("/ads/".length()));
        return new URLConnection(url) {
            @Override
            public void connect() {
            }

            @Override
            public InputStream getInputStream() throws IOException {
                if (!file.isFile()) {
                    throw new FileNotFoundException(url.toString());
                }
                return new FileInputStream(file);
            }
        };
    }
}
