# Stand-in for Dailymotion's public API (GET /videos?channel=&limit=&search=),
# filtering and limiting for real over the videos in dailymotion.json next to this script.
# Usage: python3 dailymotion.py [port]   (default 8090, localhost only)
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
VIDEOS = json.load(open(os.path.join(HERE, "dailymotion.json"), encoding="utf-8"))["videos"]


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def send(self, code, obj):
        body = json.dumps(obj).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.rstrip("/") != "/videos":
            return self.send(404, {"error": "not found"})
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        try:
            limit = int(q.get("limit", 10))
        except ValueError:
            limit = 10
        words = q.get("search", "").lower().split()
        found = [{"id": v["id"], "title": v["title"]} for v in VIDEOS
                 if ("channel" not in q or v["channel"] == q["channel"])
                 and all(w in v["title"].lower() for w in words)]
        self.send(200, {"list": found[:max(limit, 0)]})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8090
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
