package com.rentanex.pmttool;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts stubs/PmtServer.java once, on a data folder of the tests' own, and points the app at it
 * through pmt.server (on the port that pmt.server names, where it is set).
 */
final class PmtStandIn {

	static Path data;
	private static int port;
	private static Process process;

	/** Starts the stand-in if needed, lays its data anew from stubs/ and takes over AsyncTask. */
	static PausedExecutorService start() throws Exception {
		if (data == null) {
			String server = System.getProperty("pmt.server");
			port = server != null ? URI.create(server).getPort() : freePort();
			System.setProperty("pmt.server", "http://127.0.0.1:" + port);
			data = Files.createTempDirectory("pmt-data");
			String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
			process = new ProcessBuilder(java, "stubs/PmtServer.java", String.valueOf(port), data.toString())
					.redirectErrorStream(true).redirectOutput(new File("target/pmt-server.log")).start();
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			waitForPort();
		}
		for (String file : new String[] {"employees.tsv", "leaves.tsv", "attendance.tsv"}) {
			Files.copy(Paths.get("stubs", file), data.resolve(file), StandardCopyOption.REPLACE_EXISTING);
		}
		PausedExecutorService bg = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(bg);
		return bg;
	}

	/** Stops the stand-in, so that the service can't be reached; the next start() starts it again. */
	static void stop() throws InterruptedException {
		process.destroy();
		process.waitFor();
		data = null;
	}

	/** Runs the background work and then what it posted to the main thread. */
	static void settle(PausedExecutorService bg) {
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (bg.runAll() > 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Replaces one of the stand-in's data files with the given lines. */
	static void write(String file, String... lines) throws IOException {
		Files.write(data.resolve(file), (String.join("\n", lines) + "\n").getBytes("UTF-8"));
	}

	private static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	private static void waitForPort() throws Exception {
		for (int i = 0; i < 300; i++) {
			try (Socket socket = new Socket()) {
				socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
				return;
			} catch (IOException notYet) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("stubs/PmtServer.java did not start; see target/pmt-server.log");
	}
}
