# Stand-in for the app's lyrical-video backend: categories, paged category videos
# and the "new app" announcement, all served from lyrical.json next to this script.
# Usage: python3 lyrical.py [port]   (default 8091, localhost only)
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "lyrical.json"), encoding="utf-8"))
BLANK = os.path.join(HERE, "..", "..", "src", "main", "assets", "blankimage.jpg")
PAGE_SIZE = 10


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def send(self, code, body, ctype="application/json"):
        if ctype == "application/json":
            body = json.dumps(body).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def body(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            return json.loads(raw or b"{}")
        except ValueError:
            return {}

    def do_GET(self):
        path = self.path.split("?")[0]
        if path.startswith("/thumb/"):
            if not os.path.isfile(BLANK):
                return self.send(404, {"error": "blankimage.jpg missing"})
            with open(BLANK, "rb") as f:
                return self.send(200, f.read(), "image/jpeg")
        if path == "/get_all_mydialgue":
            return self.send(200, {"report_data": [DATA["announcement"]]})
        self.send(404, {"error": "not found"})

    def do_POST(self):
        path, req = self.path.split("?")[0], self.body()
        if path == "/get_all_category":
            return self.send(200, {"report_data": DATA["categories"], "video_url": DATA["video_url"]})
        if path == "/getCat_Video":
            videos = DATA["videos"].get(str(req.get("cid", "")), [])
            try:
                page = max(1, int(req.get("nextpage") or 1))
            except (TypeError, ValueError):
                page = 1
            chunk = videos[(page - 1) * PAGE_SIZE: page * PAGE_SIZE]
            nxt = str(page + 1) if chunk and page * PAGE_SIZE < len(videos) else "0"
            out = {"pageData": [{"nextpage": nxt}], "nextpage": nxt}
            if chunk:
                out["data"] = chunk
            return self.send(200, out)
        if path == "/get_all_mydialgue":
            return self.send(200, {"report_data": [DATA["announcement"]]})
        self.send(404, {"error": "not found"})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8091
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
