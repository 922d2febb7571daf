# Stand-in for the event server the app calls (the real one can't be had).
# Usage: python3 server.py PORT DIR   (DIR holds cert.pem and key.pem from cert.sh)
# Reached as the JVM's http and https proxy; routes by URL path, host is ignored.
import json
import os
import ssl
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "employees.json")) as f:
    EMPLOYEES = json.load(f)
XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
POSTS = []   # (employee ID, text)
PROOFS = {}  # employee ID -> {"type": ..., "images": [...]}


def login(form):
    emp = EMPLOYEES.get(form("password"))
    if emp is None:
        return {"Status": "false"}
    return dict(emp["profile"], Status="true")


def tour(form):
    emp = EMPLOYEES.get(form("password"))
    if emp is None or not emp["tour"]:
        return {"Status": "false"}
    return dict(emp["tour"], Status="true")


def ticket(form):
    emp = EMPLOYEES.get(form("password"))
    return {"URL": emp["ticket"] if emp else ""}


def post_data(form):
    if not form("text"):
        return {"Status": "false", "Message": "Nothing to share"}
    POSTS.append((form("password"), form("text")))
    return {"Status": "true", "Message": "Thank you for sharing"}


def get_data(form):
    emp_id = form("password")
    return {"Status": "true", "Data": [t for i, t in POSTS if i == emp_id]}


def proof(form):
    emp_id = form("password")
    if emp_id not in EMPLOYEES or not form("genim1base64"):
        return {"Status": "false"}
    PROOFS[emp_id] = {"type": form("genim1"),
                      "images": [form("genim1base64"), form("genim2base64")]}
    return {"Status": "true"}


ROUTES = {
    "/app/login.php": login,
    "/app/HO_Tour.php": tour,
    "/event/Ticket.php": ticket,
    "/app/postData.php": post_data,
    "/app/getData.php": get_data,
    "/event/Proof.php": proof,
}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, *args):
        pass

    def reply(self, code, body, ctype="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def not_found(self):
        self.reply(404, b'{"Status":"false"}')

    def do_CONNECT(self):
        self.send_response(200, "Connection established")
        self.end_headers()
        self.wfile.flush()
        self.connection = CONTEXT.wrap_socket(self.connection, server_side=True)
        self.rfile = self.connection.makefile("rb")
        self.wfile = self.connection.makefile("wb")
        self.close_connection = False

    def do_GET(self):
        if urlsplit(self.path).path != "/event/Travel_Overview.xlsx":
            return self.not_found()
        with open(os.path.join(HERE, "Travel_Overview.xlsx"), "rb") as f:
            self.reply(200, f.read(), XLSX)

    def do_POST(self):
        size = int(self.headers.get("Content-Length", 0))
        fields = parse_qs(self.rfile.read(size).decode(), keep_blank_values=True)
        route = ROUTES.get(urlsplit(self.path).path)
        if route is None:
            return self.not_found()
        answer = route(lambda key: fields.get(key, [""])[0])
        self.reply(200, json.dumps(answer).encode())


if __name__ == "__main__":
    port, cert_dir = int(sys.argv[1]), sys.argv[2]
    CONTEXT = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    CONTEXT.load_cert_chain(os.path.join(cert_dir, "cert.pem"),
                            os.path.join(cert_dir, "key.pem"))
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
