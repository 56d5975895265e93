/*
 * Drives the appraise and file endpoints through MockMvc on the whole program and checks the
 * results in the database, in blob storage and over plain HTTP. saveAppraiseWithFiles posts real
 * multipart bodies, finds the saved appraise by its unique explain text, then checks each file
 * record against the downloaded blob, its extension and its blob name, plus public read, refused
 * listing and the type and size limits. fileRecords adds, renames and deletes file records under a
 * fresh typeId.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennerel.ApiTestBase;
import com.zennerel.dao.AppAppraiseMapper;
import com.zennerel.model.AppAppraise;
import com.zennerel.model.AppFile;
import com.zennerel.util.AzureUtil;
import com.microsoft.azure.storage.CloudStorageAccount;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.annotation.Resource;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.MediaType;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.mock.http.MockHttpOutputMessage;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

class AppAppraiseControllerTest extends ApiTestBase {

	@Resource
	private AppAppraiseMapper appraiseMapper;

	@Value("${azure.blob.storage.connection.string}")
	private String connection;

	/**
	 * The override gives the part the file name that the multipart body sends.
	 */
	private static ByteArrayResource file(String name, byte[] bytes) {
		return new ByteArrayResource(bytes) {
			@Override
			public String getFilename() {
				return name;
			}
		};
	}

	/** Posts a real multipart body, so the program's own multipart resolver parses it. */
	private JSONObject save(String explain, ByteArrayResource... files) throws Exception {
		MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
		parts.add("appraiseType", "1");
		parts.add("appraiseExplain", explain);
		for (ByteArrayResource f : files) {
			parts.add("file", f);
		}
		MockHttpOutputMessage body = new MockHttpOutputMessage();
		// The converter writes the body and sets a content type that carries its boundary; the
		// request reuses that header so the boundary matches.
		new FormHttpMessageConverter().write(parts, MediaType.MULTIPART_FORM_DATA, body);
		return JSON.parseObject(mvc.perform(post("/appraise/saveAppraise").contentType(body.getHeaders().getContentType())
				.content(body.getBodyAsBytes())).andReturn().getResponse().getContentAsString());
	}

	private static int status(String url) throws Exception {
		// A plain GET outside the program, body discarded; only the status matters.
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.discarding())
				.statusCode();
	}

	private List<AppFile> filesOf(String appraiseId) throws Exception {
		// The list holds every record, so filtering by typeId keeps other tests' records out.
		return call("/app/file/list").getJSONObject("data").getJSONArray("list").toJavaList(AppFile.class).stream()
				.filter(f -> appraiseId.equals(f.getTypeId())).collect(Collectors.toList());
	}

	@Test
	void saveAppraiseWithFiles() throws Exception {
		String explain = "slow " + UUID.randomUUID();
		byte[] txt = "hello azure".getBytes(StandardCharsets.UTF_8), png = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
		assertEquals(200, code(save(explain, file("note.txt", txt),
				file("shot.png", png))));
		AppAppraise probe = new AppAppraise();
		probe.setAppraiseExplain(explain);
		// The explain text holds a random UUID, so selectOne finds exactly this appraise.
		String appraiseId = appraiseMapper.selectOne(probe).getAppraiseId();
		List<AppFile> files = filesOf(appraiseId);
		assertEquals(2, files.size());
		for (AppFile f : files) {
			byte[] expected = f.getFileName().equals("note.txt") ? txt : png;
			assertArrayEquals(expected, AzureUtil.download(f.getFileUrl()).readAllBytes());
			// The extension keeps its dot: "note.txt" gives ".txt".
			assertEquals(f.getFileName().substring(f.getFileName().lastIndexOf('.')), f.getExtName());
			// Blob names are appraise/, eight digits, a 36-character upper-case UUID and a
			// three-character extension such as .png.
			assertTrue(f.getFileUrl().matches("appraise/\\d{8}/[0-9A-F-]{36}\\..{3}"), f.getFileUrl());
		}

		// anyone may read a blob by its name but not list the container
		String container = CloudStorageAccount.parse(connection).createCloudBlobClient().getContainerReference(AzureUtil.appFileContainerName)
				.getUri().toString();
		// The container URI comes from the connection string, and the blob name is appended to it.
		assertEquals(200, status(container + "/" + files.get(0).getFileUrl()));
		// Listing must be refused with some status of 400 or more.
		assertTrue(status(container + "?restype=container&comp=list") >= 400);

		assertEquals(400, code(save("bad type", file("run.exe", txt))));
		// One byte past 2 MiB (2 × 1024 × 1024 + 1 = 2097153 bytes) is refused.
		assertEquals(400, code(save("too big", file("big.png", new byte[2 * 1024 * 1024 + 1]))));
	}

	@Test
	void fileRecords() throws Exception {
		String typeId = UUID.randomUUID().toString();
		// Two records share one fresh typeId so the later counts see only them.
		assertEquals(200, code(call("/app/file/add", "type", 1, "typeId", typeId, "fileName", "a.txt", "fileUrl", "x/a.txt")));
		assertEquals(200, code(call("/app/file/add", "type", 1, "typeId", typeId, "fileName", "b.txt", "fileUrl", "x/b.txt")));
		List<AppFile> files = filesOf(typeId);
		assertEquals(2, files.size());
		String id = files.get(0).getId();
		assertEquals(200, code(call("/app/file/update", "id", id, "fileName", "renamed.txt")));
		assertEquals("renamed.txt", call("/app/file/detail", "id", id).getJSONObject("data").getString("fileName"));
		// Delete without an id is refused with 400.
		assertEquals(400, code(call("/app/file/delete")));
		assertEquals(200, code(call("/app/file/delete", "id", id)));
		// Detail of a deleted id answers with null data.
		assertNull(call("/app/file/detail", "id", id).getJSONObject("data"));
		assertEquals(1, filesOf(typeId).size());
	}
}
